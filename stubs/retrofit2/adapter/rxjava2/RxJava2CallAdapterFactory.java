// Stand-in for Retrofit's adapter-rxjava2 RxJava2CallAdapterFactory: adapts service calls into the app's single-result
// type i.b.u (an io.reactivex.Single); the HTTP call runs when subscribed, on the subscribing scheduler.
package retrofit2.adapter.rxjava2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import i.b.u;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RxJava2CallAdapterFactory extends CallAdapter.Factory {

    private RxJava2CallAdapterFactory() {
    }

    public static RxJava2CallAdapterFactory create() {
        return new RxJava2CallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != u.class) {
            return null;
        }
        Type responseType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, u<Object>>() {
            @Override
            public Type responseType() {
                return responseType;
            }

            @Override
            public u<Object> adapt(Call<Object> call) {
                return new u<>(Single.create(emitter -> {
                    Call<Object> running = call.clone();
                    emitter.setCancellable(running::cancel);
                    try {
                        Response<Object> response = running.execute();
                        if (!response.isSuccessful()) {
                            emitter.tryOnError(new HttpException(response));
                        } else if (response.body() == null) {
                            emitter.tryOnError(new IllegalStateException("empty response body"));
                        } else {
                            emitter.onSuccess(response.body());
                        }
                    } catch (Exception e) {
                        emitter.tryOnError(e);
                    }
                }));
            }
        };
    }
}
