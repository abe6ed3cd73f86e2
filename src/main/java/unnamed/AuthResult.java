package unnamed;

import io.reactivex.Single;

/**
 * The reply of a server call that answers with a value. Retrofit makes one for each call through
 * {@link CallAdapterFactory}; the call runs when the result is subscribed to.
 */
public abstract class AuthResult<T> extends Single<T> {
}
