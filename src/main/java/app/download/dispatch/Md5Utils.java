/*
 * Checks a file against an expected MD5 and hashes strings to MD5 hex. verifyMd5 streams the file
 * through a DigestInputStream, hex-encodes the digest in uppercase and compares it with the
 * expected value ignoring case; md5Hex hashes a string's bytes and returns lowercase hex.
 */
package app.download.dispatch;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/*
 * MD5工具类
 */
public class Md5Utils {
    /**
     * Maps a nibble 0–15 to its uppercase hex digit; md5Hex uses this table and verifyMd5 the one
     * below.
     */
    public static final char HEX_DIGITS[] = {'0', '1', '2', '3', '4',
            '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };
    public static final char[] HEX_DIGIT_CHARS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static boolean verifyMd5(String md5, File file) {
        if (TextUtils.isEmpty(md5)) {
            return false;
        }
        //校验文件
        byte[] mdResult = null;
        DigestInputStream dis = null;
        // A null or unreadable file, or a read error, leaves mdResult null, and the method returns
        // false.
        if (file != null) {
            try {
                dis = new DigestInputStream(new FileInputStream(file), MessageDigest.getInstance("MD5"));
                byte[] buffer = new byte[256 * 1024];
                // Each read feeds the digest; the loop stops at -1, end of stream.
                while (dis.read(buffer) > 0) {
                    // 此处不保存数据
                }
                mdResult = dis.getMessageDigest().digest();
            } catch (NoSuchAlgorithmException | IOException e) {
                e.printStackTrace();
            } finally {
                if (dis != null) {
                    try {
                        dis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        String md = "";
        if (mdResult != null && mdResult.length > 0) {
            char[] ret = new char[mdResult.length << 1];
            for (int i = 0, j = 0; i < mdResult.length; i++) {
                // The high nibble comes first, and the mask drops sign extension: byte 0xA5 (-91)
                // >> 4 is -6, and & 0x0f gives 10, so the pair is "A5".
                ret[j++] = HEX_DIGIT_CHARS[mdResult[i] >> 4 & 0x0f];
                ret[j++] = HEX_DIGIT_CHARS[mdResult[i] & 0x0f];
            }
            md = new String(ret);
        }

        if (TextUtils.isEmpty(md)) {
            return false;
        } else {
            // Ignoring case lets a lowercase expected hash match the uppercase digest.
            return md5.equalsIgnoreCase(md);
        }
    }

    /**
     * 生成md5
     */
    public static String md5Hex(String str) throws NoSuchAlgorithmException {
        MessageDigest mdInst = MessageDigest.getInstance("MD5");
        // getBytes uses the platform default charset, so non-ASCII input is hashed in that
        // encoding.
        byte[] md = mdInst.digest(str.getBytes());
        StringBuilder hexValue = new StringBuilder(md.length * 2);
        for (byte aMd : md) {
            hexValue.append(HEX_DIGITS[(aMd >> 4) & 0x0f]);
            hexValue.append(HEX_DIGITS[aMd & 0x0f]);
        }
        return hexValue.toString().toLowerCase();
    }
}
