/*
 * Turns an authorization request into a pending authorization call and wraps the client's answer
 * in a mapping through ResultSink. It stores the request token on the shared context, lower-cases
 * the scheme prefix and builds a scheme_seconds_suffix string. It encrypts that string with the
 * context's secret key and sends the encoded text, the account, the scheme and the suffix to the
 * configured client.
 */
package unnamed;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

import io.reactivex.functions.Function;
import io.reactivex.internal.operators.single.SingleMap;

public final class AuthorizationMapper implements Function {
    public final AuthContext context;
    public final String suffix;

    @Override
    public final Object apply(Object object) throws Exception {
        AuthFlow.AuthRequest authRequest = (AuthFlow.AuthRequest) object;
        AuthContext context = this.context;
        // The token is written to the shared context first, so it stays set even if a later step
        // throws.
        context.token = authRequest.token;
        String scheme = authRequest.scheme;
        // The scheme must contain ':', because with -1 the substring call throws
        // StringIndexOutOfBoundsException; for example, "Basic:x" becomes "basic:x".
        int colon = scheme.indexOf(':');
        // Only the part before the first ':' is lower-cased
        String prefix = scheme.substring(0, colon).toLowerCase();
        String rest = scheme.substring(colon);
        scheme = new StringBuilder().append(prefix).append(rest).toString();
        // Integer division drops the milliseconds, so 12345678 ms gives "12345".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        String account = authRequest.account;
        String secret = context.secretKey;
        String suffix = this.suffix;
        // For example, "basic:x", "12345" and suffix "s" give "basic:x_12345_s".
        String plain = new StringBuilder().append(scheme).append("_").append(timestamp).append("_").append(suffix).toString();
        String encoded = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key bytes use the platform default charset, and AES accepts only 16, 24 or 32 of
            // them.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(secret.getBytes(), "AES"));
            byte[] entries = plain.getBytes();
            byte[] encrypted = cipher.doFinal(entries);
            encoded = ByteEncoder.encode(encrypted);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NoSuchPaddingException e) {
            e.printStackTrace();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (IllegalBlockSizeException e) {
            e.printStackTrace();
        } catch (BadPaddingException e) {
            e.printStackTrace();
        }

        AuthResult result = context.config.client.askForAuthorization(account, encoded, scheme, suffix);
        // Each value the client result emits is mapped through ResultSink.
        return new SingleMap<>(result, new ResultSink());
    }

    public AuthorizationMapper(AuthContext context, String suffix) {
        this.context = context;
        this.suffix = suffix;
    }
}
