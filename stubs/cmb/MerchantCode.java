/*
 * Stand-in for the China Merchants Bank net-pay SDK's signer (cmb.MerchantCode) [PAY]: genMerchantCode
 * makes the merchant code of a payment request from its fields. The bank's own algorithm is not
 * available; this gives the uppercase hex SHA-1 of the key and the twelve fields joined by '|', so the
 * code changes with every field. No bank checks it here.
 */
package cmb;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MerchantCode {

    public static String genMerchantCode(String key, String date, String branchID, String coNo, String billNo,
                                         String amount, String merchantPara, String merchantUrl, String payerID,
                                         String payeeID, String clientIP, String goodsType, String reserved) {
        String[] fields = {key, date, branchID, coNo, billNo, amount, merchantPara, merchantUrl,
                payerID, payeeID, clientIP, goodsType, reserved};
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < fields.length; i++) {
            if (i > 0) {
                text.append('|');
            }
            text.append(fields[i] == null ? "" : fields[i]);
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(text.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
