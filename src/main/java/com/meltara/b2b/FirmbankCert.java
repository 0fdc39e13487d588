/*
 * Verifies SHA1-with-RSA signatures against two static fields that all callers share.
 * initPublicKey takes Base64 text and initPublicKey2 takes hex; both turn it into key bytes, put
 * the fixed DER head in front and build pubKey. initCert parses an X.509 certificate into cert.
 * verifySignatureByPubKey reads only pubKey and verifySignatureByCert reads only cert, so the
 * matching init must succeed first, or the verify call returns code 2. Outcomes come back as
 * B2BResult codes 0, 1, 2, 3 or 9.
 */
package com.meltara.b2b;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

public class FirmbankCert {
  
  // 用于验签的公钥对象生产
  private static RSAPublicKey pubKey = null;
  // 用于验签的公钥证书对象
  private static Certificate cert = null;
  // X.509 SubjectPublicKeyInfo 的 DER 头（RSA 1024 位），拼在裸公钥数据之前
  private static byte[] bX509HEAD = new byte[] {
    0x30, (byte)0x81, (byte)0x9f, (byte)0x30, 0x0d, 0x06, 0x09, 0x2a, 
    (byte)0x86, 0x48, (byte)0x86, (byte)0xf7, 0x0d, 0x01, 0x01, 0x01, 
    0x05, 0x00, 0x03, (byte)0x81, (byte)0x8d, 0x00
  };
  
  /***
   * 初始化用于验签的证书，传入证书文件byte数组。
   * 该方法是一个全局的初始化，后续的验签动作使用同一证书。
   * 当然，也可以调用多次来验证不同的证书，所有数字签名验签
   * 的动作都会使用这个证书来验签。
   * @param bCert 证书文件内容
   * @return B2BResult
   */
  public synchronized static B2BResult initCert(byte[] bCert) {
    B2BResult b2bResult = new B2BResult();
    InputStream bin = null;
    try {
      CertificateFactory certificateFactory
        = CertificateFactory.getInstance("X.509");
      bin = new ByteArrayInputStream(bCert);
      // If parsing throws, the assignment is skipped and a certificate from an earlier successful
      // call stays in use; a null bCert fails in the ByteArrayInputStream constructor and is
      // reported as code 9.
      cert = certificateFactory.generateCertificate(bin);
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
    return b2bResult;
  }
  
  /***
   * 初始化用于验签的公钥，传入base64字符串。
   * 该方法是一个全局的初始化，后续的验签动作使用同一公钥。
   * 当然，也可以调用多次来验证不同证书，所有的验签动作都会使用这个证书动作。
   * @param base64PubKey base64 string
   * @return B2BResult
   */
  public synchronized static B2BResult initPublicKey(String base64PubKey) {
    B2BResult b2bResult = new B2BResult();
    try {
      // The Base64 text must hold only the key bytes without the head, because the head is added
      // below so that X509EncodedKeySpec gets a complete encoding.
      byte[] bCert = Base64.decode(base64PubKey);
      int iCertLen = bCert.length;
      int iHeadLen = bX509HEAD.length;
      // The buffer is the 22 head bytes followed by every decoded key byte, in that order.
      byte[] b509Cert = new byte[iCertLen+iHeadLen];
      System.arraycopy(bX509HEAD, 0, b509Cert, 0, iHeadLen);
      System.arraycopy(bCert, 0, b509Cert, iHeadLen, iCertLen);
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(b509Cert);
      // Like initCert, a failure before this assignment leaves the previous pubKey in place.
      pubKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
      b2bResult.setResultCode(0);
    } catch(Exception e) {
      b2bResult.setResultCode(9); // 未知异常
      b2bResult.setErrorMsg(e.getMessage());
    }
    return b2bResult;
  }

  /***
   * 初始化用于验签的公钥，传入hex(xx)字符串。
   * 该方法是一个全局的初始化，后续的验签动作使用同一公钥。
   * 当然，也可以调用多次来验证不同证书，所有的验签动作都会使用这个证书动作。
   * @param x16PubKey hex cert public key
   * @return B2BResult
   */
  public synchronized static B2BResult initPublicKey2(String x16PubKey) {
    B2BResult b2bResult = new B2BResult();
    // The length is read before the try, so x16PubKey must be non-null.
    int iKeyLen = x16PubKey.length();
    try {
      byte[] bCert = new byte[iKeyLen/2];
      int iValue = 0;
      int i = 0;
      // Reads two hex digits per byte; with an odd length the last digit is dropped, so "0a1"
      // gives a one-byte array holding 10. A non-hex pair makes parseInt throw, which becomes code
      // 9.
      while(i+1<iKeyLen) {
        iValue = Integer.parseInt(x16PubKey.substring(i, i+2), 16);
        // The cast keeps the low 8 bits, so "ff" (255) is stored as -1.
        bCert[i/2] = (byte) iValue;
        i+=2;
      }
      int iCertLen = bCert.length;
      int iHeadLen = bX509HEAD.length;
      byte[] b509Cert = new byte[iCertLen+iHeadLen];
      System.arraycopy(bX509HEAD, 0, b509Cert, 0, iHeadLen);
      System.arraycopy(bCert, 0, b509Cert, iHeadLen, iCertLen);
      KeyFactory keyFactory = KeyFactory.getInstance("RSA");
      X509EncodedKeySpec keySpec = new X509EncodedKeySpec(b509Cert);
      pubKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
      b2bResult.setResultCode(0);
    } catch(Exception e) {
      b2bResult.setResultCode(9); // 未知异常
      b2bResult.setErrorMsg(e.getMessage());
    }
    return b2bResult;
  }
    
  /***
   * 使用公钥生成对象方式来验证数字签名
   * @param bData 待验签数据原文
   * @param sSign 待验签数据签名
   * @return B2BResult
   */
  public static B2BResult
      verifySignatureByPubKey(byte[] bData, String sSign) {
    B2BResult b2bResult = new B2BResult();
    // Null or empty arguments are checked before the key, so code 1 wins over code 2.
    if (bData==null || sSign==null
        || bData.length==0 || sSign.length()==0) {
      b2bResult.setResultCode(1); // 错误的参数
      b2bResult.setErrorMsg("Invalid input params");
    } else if (pubKey == null) {
      b2bResult.setResultCode(2); // 公钥没有初始
      b2bResult.setErrorMsg("Public key is not init");
    } else {
      // sSign is Base64 text, while bData is the raw content that was signed.
      byte[] bSign = Base64.decode(sSign);
      InputStream bin = null;
      try {
        Signature signatureChecker = Signature.getInstance("SHA1WithRSA");
        signatureChecker.initVerify(pubKey);
        signatureChecker.update(bData);
        // A mismatch returns false and maps to code 3, while exceptions from the provider map to
        // code 9.
        boolean bResult = signatureChecker.verify(bSign);
        if (bResult) {
          b2bResult.setResultCode(0);
        } else {
          b2bResult.setResultCode(3); // 验签失败
          b2bResult.setErrorMsg("Signature verify fail");
        }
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
   * 使用证书来验证数字签名
   * @param bData 待验签数据原文
   * @param sSign 待验签数据签名
   * @return B2BResult
   */
  public static B2BResult
      verifySignatureByCert(byte[] bData, String sSign) {
    B2BResult b2bResult = new B2BResult();
    // Same order of checks as the public-key path: code 1 for bad arguments, then code 2 if
    // initCert has not succeeded.
    if (bData==null || sSign==null
        || bData.length==0 || sSign.length()==0) {
      b2bResult.setResultCode(1); // 错误的参数
      b2bResult.setErrorMsg("Invalid input params");
    } else if (cert == null) {
      b2bResult.setResultCode(2); // 证书没有初始
      b2bResult.setErrorMsg("Cert is not init");
    } else {
      byte[] bSign = Base64.decode(sSign);
      try {
        Signature signatureChecker = Signature.getInstance("SHA1withRSA");
        // The certificate's own public key is used, so this path does not depend on pubKey or on
        // either initPublicKey method.
        signatureChecker.initVerify(cert);
        signatureChecker.update(bData);
        boolean bResult = signatureChecker.verify(bSign);
        if (bResult) {
          b2bResult.setResultCode(0);
        } else {
          b2bResult.setResultCode(3); // 验签失败
          b2bResult.setErrorMsg("Signature verify fail");
        }
      } catch (Exception e) {
        b2bResult.setResultCode(9); // 未知异常
        b2bResult.setErrorMsg(e.getMessage());
      }
    }
    return b2bResult;
  }
}
