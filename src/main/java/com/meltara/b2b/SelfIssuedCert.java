/*
 * Signs data with SHA1-with-RSA using a private key loaded into a static field that all callers
 * share. initCert must succeed before signature is called, or signature returns code 2. The
 * signature comes back as the result's data and can be read as Base64 through getResultBase64Str.
 */
package com.meltara.b2b;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

public class SelfIssuedCert {
  
  // 用于数字签名的私钥对象
  private static PrivateKey key = null;
  
  /***
   * 初始化用于数字签名的证书，传入JKS密钥库文件内容。
   * 该方法是一个全局的初始化，后续的签名动作使用同一证书。
   * 当然，也可以调用多次来使用不同的证书，所有数字签名动作
   * 都会用此证书来签名。
   * @param bPFXFile 自申请证书文件
   * @param password 私钥密码
   * @return B2BResult
   */
  public synchronized static B2BResult initCert(byte[] bPFXFile,
                                                char[] password) {
    B2BResult b2bResult = new B2BResult();
    // A null or empty keystore or password returns code 1, and the current key is left untouched.
    if (bPFXFile==null || password==null
        || bPFXFile.length==0 || password.length==0) {
      b2bResult.setResultCode(1); // 错误的参数
      b2bResult.setErrorMsg("Invalid input params");
    } else {
      InputStream bin = null;
      try {
        KeyStore inputKeyStore = KeyStore.getInstance("JKS");
        bin = new ByteArrayInputStream(bPFXFile);
        // The bytes are loaded as a JKS keystore; a wrong password or a different format makes
        // load throw, which becomes code 9.
        inputKeyStore.load(bin, password);
        // Only the first alias is used; an empty keystore makes nextElement throw, which is
        // reported as code 9.
        String alias = inputKeyStore.aliases().nextElement();
        // The keystore password also unlocks the key entry, so the two passwords must be the same.
        key = (PrivateKey) inputKeyStore.getKey(alias, password);
        b2bResult.setResultCode(0);
      } catch (Exception e) {
        b2bResult.setResultCode(9); // 未知异常
        b2bResult.setErrorMsg(e.getMessage());
      } finally {
        if (bin != null) {
          try {
            bin.close();
          } catch (IOException e) {
          }
        }
      }
    }
    return b2bResult;
  }
  
  /***
   * 对原文数据进行数字签名
   * @param bData 待签名的数据原文
   * @return B2BResult
   */
  public static B2BResult signature(byte[] bData) {
    B2BResult b2bResult = new B2BResult();
    // Checked before the key, so an empty input gives code 1 even when no key is set.
    if (bData==null || bData.length==0) {
      b2bResult.setResultCode(1);
      b2bResult.setErrorMsg("Invalid input params");
    } else if (key==null) { // 判断是否设置好私钥
      b2bResult.setResultCode(2);
      b2bResult.setErrorMsg("Private key is not set");
    } else {
      try {
        Signature sig = Signature.getInstance("SHA1WithRSA");
        sig.initSign(key);
        sig.update(bData);
        byte[] bResult = sig.sign();
        b2bResult.setResultCode(0);
        b2bResult.setResultData(bResult);
      } catch (Exception e) {
        b2bResult.setResultCode(9); // 未知异常
        b2bResult.setErrorMsg(e.getMessage());
      }
    }
    return b2bResult;
  }
}
