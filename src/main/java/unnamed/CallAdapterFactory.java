/*
 * Retrofit calls get with each service method's return type. AuthResult and BaseObservable get
 * adapters here, and anything else gets null so that Retrofit tries the next factory. Both
 * adapters wait until subscription and then run the call synchronously on the subscribing thread.
 * An HttpException from body, or any I/O error, goes to the observer.
 */
package unnamed;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets Retrofit return {@link AuthResult} (the reply body) and {@link BaseObservable} (success
 * only). Each subscription runs a fresh copy of the call; a status outside 2xx is an
 * {@link HttpException}.
 */
public final class CallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == AuthResult.class) {
            // The body type is the type argument, for example User for AuthResult<User>. A raw
            // AuthResult has no type argument, so service methods must declare one.
            Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
            return new CallAdapter<Object, AuthResult<Object>>() {
                @Override
                public Type responseType() {
                    return bodyType;
                }

                @Override
                public AuthResult<Object> adapt(Call<Object> call) {
                    return new AuthResult<Object>() {
                        @Override
                        protected void subscribeActual(SingleObserver<? super Object> observer) {
                            // The call is cloned because a Retrofit Call can run only once; this
                            // way each subscription sends its own request.
                            Single.fromCallable(() -> body(call.clone().execute())).subscribe(observer);
                        }
                    };
                }
            };
        }
        if (rawType == BaseObservable.class) {
            return new CallAdapter<Object, BaseObservable>() {
                @Override
                public Type responseType() {
                    // Void makes Retrofit read the body and drop it.
                    return Void.class;
                }

                @Override
                public BaseObservable adapt(Call<Object> call) {
                    return new BaseObservable() {
                        @Override
                        public void subscribeActual(CompletableObserver observer) {
                            // The body is discarded, so an empty successful reply still completes.
                            Completable.fromAction(() -> body(call.clone().execute())).subscribe(observer);
                        }
                    };
                }
            };
        }
        return null;
    }

    private static Object body(Response<Object> response) {
        // Any status outside 200 to 299 becomes an HttpException, which carries the response to
        // the caller.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return response.body();
    }
}
