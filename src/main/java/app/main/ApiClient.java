package app.main;

import app.api.ApiService;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class ApiClient {

    /**
     * Shared mutable state, empty until set elsewhere; callers pass accessToken explicitly to each
     * API method.
     */
    public static String accessToken = "";
    public static String deviceId ="";;
    public static String sessionId;



    /**
     * Builds a new client and service on every call; nothing is cached between calls.
     */
    public static ApiService createApiService() {
        Interceptor interceptor;
        OkHttpClient httpClient;

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        interceptor = ApiClient::interceptRequest;

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.networkInterceptors().add(interceptor);
        builder.interceptors().add(logging);

        // All three timeouts use the same five-minute value.
        builder.connectTimeout(5L, TimeUnit.MINUTES);
        builder.writeTimeout(5L, TimeUnit.MINUTES);
        builder.readTimeout(5L, TimeUnit.MINUTES);
        httpClient = builder.build();

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.server", "https://api.example/") + "app/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        return retrofit.create(ApiService.class);
    }

    // Rebuilds the request from its parts and passes it on
    public static Response interceptRequest(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder().build());
    }

    /**
     * Example: 1500 gives "1.5k", and 1000 gives "1k". Any zero after the decimal point drops the
     * fraction, so 1,050,000 gives "1M".
     */
    public static String formatCount(Number value) {
        try {
            // Extracting the actual value as a long
            long v = value.longValue();

            // Array of labels for thousands
            char[] c = {' ', 'k', 'M', 'B', 'T', 'P', 'E'};
            double d = (double) v;

            // Calculate the base10 exponent
            int base10 = (int) Math.floor(Math.log10(d));

            // Round down to the nearest three orders of magnitude
            int nearest3rdOrder = base10 / 3;

            // Zero and negative inputs also land here: log10 of zero is negative infinity and of a
            // negative is NaN, so both print plainly.
            if (base10 < 3 || nearest3rdOrder >= 7) {
                // If the value is less than 1000 or too large, return the value with thousands separators
                return new DecimalFormat("#,##0").format(v);
            }

            // Dividing the value by the matching power of 1000
            double dividedValue = d / Math.pow(10, nearest3rdOrder * 3);

            if (String.valueOf(dividedValue).contains(".")) {
                // Extract the part after the decimal point
                String decpart = String.valueOf(dividedValue).split("\\.")[String.valueOf(dividedValue).split("\\.").length - 1];

                if (decpart.contains("0")) {
                    // Return the value without any decimal point and the correct suffix
                    return new DecimalFormat("#0").format(dividedValue) + c[nearest3rdOrder];
                } else {
                    // Return the value with one decimal place and the correct suffix
                    return new DecimalFormat("#0.0").format(dividedValue) + c[nearest3rdOrder];
                }
            } else {
                // Return the value with the correct suffix
                return new DecimalFormat("#0").format(dividedValue) + c[nearest3rdOrder];
            }
        } catch (Exception e) {
            // If there is an exception, return the value as a string
            return String.valueOf(value);
        }
    }



}
