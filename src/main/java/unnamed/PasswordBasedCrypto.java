/*
 * Encrypts and decrypts byte arrays with AES, using a key derived by PBKDF2 from a password and a
 * salt, plus a stored IV. The salt and IV are each created once from random bytes, saved as
 * comma-separated decimal text in a file under the app's files directory, and cached in static
 * fields. Reads fall back to a SharedPreferences entry of the same name and move it into the file.
 * The key is derived in the static initializer, and again on first encrypt or decrypt if that
 * failed. A named file lock is held while the salt or IV is loaded.
 */
package unnamed;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

public final class PasswordBasedCrypto {
    /**
     * Cached after the first successful getIv; while it is null, every call repeats the locked
     * load.
     */
    public static IvParameterSpec iv;
    public static SecretKey key;
    public static final String password = ("" + com.tendcloud.tenddata.game.cc.a());
    public static byte[] salt;

    static {
        try {
            // Any failure is swallowed and leaves key null, so encrypt and decrypt derive it on
            // first use.
            key = deriveKey(password.toCharArray(), getSalt());
        } catch (Throwable th) {
        }
    }

    public static IvParameterSpec getIv() {
        if (iv != null) {
            return iv;
        }
        try {
            // The lock is released in finally even when reading throws; an error leaves iv null,
            // so null is returned and the next call tries again.
            com.tendcloud.tenddata.game.az.getFileLock(com.tendcloud.tenddata.game.az.b.AES_IV_LOCK.toString());
            // 16 bytes matches the AES block size, which CBC requires for its IV.
            byte[] bytes = readBytes("iv", 16);
            if (bytes == null) {
                bytes = randomBytes(16);
                saveBytes("iv", bytes);
            }
            iv = new IvParameterSpec(bytes);
        } catch (Throwable th) {
        } finally {
            com.tendcloud.tenddata.game.az.releaseFileLock(com.tendcloud.tenddata.game.az.b.AES_IV_LOCK.toString());
        }
        return iv;
    }

    public static byte[] getSalt() {
        if (salt != null) {
            return salt;
        }
        try {
            com.tendcloud.tenddata.game.az.getFileLock(com.tendcloud.tenddata.game.az.b.AES_SALT_LOCK.toString());
            // An empty result is treated like a missing one and replaced with 32 new random bytes.
            salt = readBytes("salt", 32);
            if (salt == null || salt.length == 0) {
                salt = randomBytes(32);
                // salt is assigned before saving, so if saveBytes throws, the new salt is still
                // used in this process but is not stored on disk.
                saveBytes("salt", salt);
            }
        } catch (Throwable th) {
        } finally {
            com.tendcloud.tenddata.game.az.releaseFileLock(com.tendcloud.tenddata.game.az.b.AES_SALT_LOCK.toString());
        }
        return salt;
    }

    public static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        com.tendcloud.tenddata.game.bq.b().nextBytes(bytes);
        return bytes;
    }

    public static byte[] decrypt(byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (key == null) {
            key = deriveKey(String.valueOf(com.tendcloud.tenddata.game.cc.a()).toCharArray(), getSalt());
        }
        // Both methods choose the same way: when bq.b(19) holds, the provider's default "AES"
        // transformation is used, otherwise explicit CBC with PKCS5 padding.
        Cipher instance = Cipher.getInstance(com.tendcloud.tenddata.game.bq.b(19) ? "AES" : "AES/CBC/PKCS5Padding");
        // 2 is Cipher.DECRYPT_MODE.
        instance.init(2, key, getIv());
        return instance.doFinal(bArr);
    }

    public static SecretKey deriveKey(char[] cArr, byte[] bArr) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // 10000 iterations of HMAC-SHA1 produce a 128-bit key, so the cipher runs as AES-128.
        return SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(new PBEKeySpec(cArr, bArr, 10000, 128));
    }

    public static byte[] encrypt(byte[] bArr) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        if (key == null) {
            key = deriveKey(String.valueOf(com.tendcloud.tenddata.game.cc.a()).toCharArray(), getSalt());
        }
        Cipher instance = Cipher.getInstance(com.tendcloud.tenddata.game.bq.b(19) ? "AES" : "AES/CBC/PKCS5Padding");
        // 1 is Cipher.ENCRYPT_MODE.
        instance.init(1, key, getIv());
        return instance.doFinal(bArr);
    }

    public static void saveBytes(String name, byte[] value) throws IOException {
        StringBuilder temp = new StringBuilder();
        for (byte b : value) {
            // Each byte is written as a signed decimal followed by a comma, so {5, -3} becomes
            // "5,-3,"; split in parseBytes drops the trailing empty field.
            temp.append(b);
            temp.append(",");
        }
        writeFile(name, temp.toString());
    }

    public static void writeFile(String fileName, String value) throws IOException {
        FileOutputStream outputStream;
        String filesPath = com.tendcloud.tenddata.game.ab.g.getFilesDir() + File.separator + "mPBE";
        File file = new File(filesPath);
        // If the directory can't be created, nothing is written and no error is raised; write
        // errors are swallowed too, but the stream is still closed.
        if (file.exists() || file.isDirectory() || file.mkdirs()) {
            file = new File(file, fileName);
            if (file.exists() || file.createNewFile()) {
                // FileOutputStream truncates an existing file, so an earlier value is replaced.
                outputStream = new FileOutputStream(file);
                try {
                    outputStream.write(value.getBytes());
                } catch (Throwable th) {
                } finally {
                    outputStream.close();
                }
            }
        }
    }

    public static byte[] readBytes(String key, int count) {
        String data;
        File file;
        try {
            SharedPreferences prefs = com.tendcloud.tenddata.game.ab.g.getSharedPreferences("mPBE", 0);
            data = prefs.getString(key, "");
            String filesPath = com.tendcloud.tenddata.game.ab.g.getFilesDir() + File.separator + "mPBE";
            file = new File(filesPath);
            if (!file.exists() && !file.isDirectory()) {
                file.mkdirs();
            }
            file = new File(file, key);
            // A missing file is created empty and the preferences value is used instead. A
            // non-empty value is copied into the file and cleared from the preferences so that
            // later reads find it on disk.
            if (!file.exists()) {
                file.createNewFile();
                if (TextUtils.isEmpty(data)) {
                    try {
                        return parseBytes(count, data);
                    } catch (Throwable e) {
                        return null;
                    }
                } else {
                    // move a value kept in the preferences over to the file
                    writeFile(key, data);
                    prefs.edit().putString(key, "").apply();
                    return parseBytes(count, data);
                }
            }
        } catch (Throwable th) {
            return null;
        }
        FileInputStream inputStream = null;
        try {
            inputStream = new FileInputStream(file);
            // The buffer is sized to the whole file and filled with one read call.
            byte[] bytes = new byte[((int) file.length())];
            byte[] parsed = null;
            // A file that reads nothing is not parsed, so the preferences value is tried next.
            if (inputStream.read(bytes) > 0) {
                parsed = parseBytes(count, new String(bytes));
            }
            try {
                inputStream.close();
            } catch (Throwable th) {
            }
            if (parsed != null) {
                return parsed;
            }
        } catch (Throwable th) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable th2) {

                }
            }
        }
        // fall back to the value read from the preferences
        try {
            return parseBytes(count, data);
        } catch (Throwable e) {
            return null;
        }
    }

    public static byte[] parseBytes(int count, String value) {
        try {
            // Parsing is skipped when bq.b(value) holds, giving null.
            if (!com.tendcloud.tenddata.game.bq.b(value)) {
                // The array is sized to count, not to the number of fields: with count 16, "1,2,"
                // gives 1, 2 and fourteen zeros, while more than 16 fields overflow the array,
                // which the catch turns into null.
                byte[] bytes = new byte[count];
                String[] vars = value.split(",");
                for (int i = 0; i < vars.length; i++) {
                    bytes[i] = Byte.parseByte(vars[i]);
                }
                return bytes;
            }
        } catch (Throwable th) {
        }
        return null;
    }
}
