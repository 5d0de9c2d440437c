package app.main;

import app.api.ApiService;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import k.m0.b;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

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
        k.y interceptor;
        k.b0 httpClient;

        k.n0.a logging2 = new k.n0.a();
        logging2.b_3 = k.n0.a.a_2.NONE;
        interceptor = ApiClient::interceptRequest;

        k.b0.a builder = new k.b0.a();

        builder.d.add(interceptor);
        builder.c_3.add(logging2);

        // All three timeouts use the same five-minute value.
        builder.r = b.d("timeout", 5L, TimeUnit.MINUTES);
        builder.t_2 = b.d("timeout", 5L, TimeUnit.MINUTES);
        builder.s_2 = b.d("timeout", 5L, TimeUnit.MINUTES);
        httpClient = new k.b0(builder);

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("app.server", "https://api.example/") + "app/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(httpClient)
                .build();

        return retrofit.create(ApiService.class);
    }

    // Rebuilds the request from its parts and passes it on
    public static k.i0 interceptRequest(k.y.a chain) throws IOException {
        k.e0 request = chain.request();
        k.x url = request.b_3;
        String method = request.c;
        k.h0 body = request.e;
        LinkedHashMap tags;
        if (request.f.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f);
        }
        k.w.a headersBuilder = request.d.f();
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        k.w headers = headersBuilder.c();
        Map immutableTags = b.E(tags);
        return chain.e(new k.e0(url, method, headers, body, immutableTags));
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
