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
        context.token = authRequest.token;
        String string = authRequest.scheme;
        int n = string.indexOf(58);
        // Only the part before the first ':' is lower-cased
        String string2 = string.substring(0, n).toLowerCase();
        String string3 = string.substring(n);
        string = new StringBuilder().append(string2).append(string3).toString();
        String string4 = String.valueOf(System.currentTimeMillis() / 1000L);
        String account = authRequest.account;
        String secret = context.secretKey;
        String suffix = this.suffix;
        String plain = new StringBuilder().append(string).append("_").append(string4).append("_").append(suffix).toString();
        String encoded = null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(1, new SecretKeySpec(secret.getBytes(), "AES"));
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

        AuthResult result = context.config.client.askForAuthorization(account, encoded, string, suffix);
        return new SingleMap<>(result, new ResultSink());
    }

    public AuthorizationMapper(AuthContext context, String string) {
        this.context = context;
        this.suffix = string;
    }
}
