/*
 * Verifies SHA1withRSA signatures on messages from the bank, using an X.509-encoded RSA public key
 * read from a file or given as bytes. Both constructors pass the key bytes to SetPublicKey, which
 * stores the parsed key in the one field every check uses. checkInfoFromBank splits a message at
 * its last '&', decodes the signature that follows as '|'-terminated decimal numbers, and passes
 * the text before the '&' with that signature to CheckSign.
 */
package cmb.netpayment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

/**
 *<p>网络支付平台接口安全类，用于建立必要的非对称加密验证.</p> 
 *
 */
public class Security
{
	private RSAPublicKey m_RSAPubKey ;

	public Security(String pubkeyPath) throws Exception 
	{
		try
		{
			File file = new File(pubkeyPath);

			// The array is sized to the file length so the key file can be read in one call.
			byte[] keyBytes = new byte[(int) (file.length())];

			InputStream inputStream = new FileInputStream(pubkeyPath);

			inputStream.read(keyBytes);
			inputStream.close();
			SetPublicKey(keyBytes);
		}
		catch(Throwable ee)
		{
			// Any failure, including a bad key encoding, is rethrown as a plain Exception that
			// carries only the cause's message.
			throw new Exception("Load publickey files failed because: " + ee.getMessage());
		}
	}

	public Security(byte[] pubkeyBytes) throws Exception 
	{
		try
		{
			SetPublicKey(pubkeyBytes);
		}
		catch(Throwable ee)
		{
			throw new Exception("Load publickey files failed because: " + ee.getMessage());
		}
	}
	private void SetPublicKey(byte[] keyBytes) throws Exception
	{
		X509EncodedKeySpec bobPubKeySpec = new X509EncodedKeySpec(keyBytes);
		KeyFactory keyFactory = KeyFactory.getInstance("RSA");

		m_RSAPubKey = (RSAPublicKey) keyFactory.generatePublic(bobPubKeySpec);
	}
	/**
	 * Returns false instead of throwing on any failure; error details are only printed to standard
	 * output.
	 */
	public boolean CheckSign(byte[] signed , byte[] sign){
		boolean bool = false;
		try
		{	
			Signature sig = Signature.getInstance("SHA1withRSA");

			sig.initVerify(m_RSAPubKey);
			sig.update(signed);

			if(sig.verify(sign))
			{
				bool = true;
			}
		}
		catch(NoSuchAlgorithmException se)
		{		
			System.out.println("CheckSign: invalid Algorithm." + se.toString());
		}
		catch(InvalidKeyException ke)
		{
			System.out.println("CheckSign: invalid public key." + ke.toString());
		}			
		catch(SignatureException ke)
		{
			System.out.println("CheckSign: invalid sinature." + ke.toString());
		}
		catch(Exception e)
		{
			System.out.println("CheckSign: " + e.toString());
		}
		return bool ;
	}

	public boolean checkInfoFromBank (String strSrc){
		boolean retBool = false ;

		try
		{		
			// The text is encoded as GB2312 before checking; any exception gives false.
			retBool = checkInfoFromBank(strSrc.getBytes("GB2312"));
		}
		catch(Throwable e)
		{}
		return retBool ;
	}	


	public boolean checkInfoFromBank(byte[] bytSrc ) {
		boolean retBool = false ;

		int i , srcLen = bytSrc.length ;

		// Scans from the end, so only the last '&' starts the signature and earlier '&' characters
		// stay in the signed part.
		for ( i = srcLen -1 ; i >= 0; i--)
		{
			if ( bytSrc[i] == '&' )  break ; //寻找签名信息分割符
		}

		if ( i == -1 )
		{
			return false ;
		}
		int signFlagLen = "&signature=".length();
		// The bytes after the '&' are not compared with "&signature="; only their length is
		// skipped. With srcLen 20 and i 15, 5 < 11 returns false.
		if ( srcLen - i < signFlagLen )
		{
			return false ;
		}
		byte [] orginMsg = new byte[i];
		byte [] signMsg = new byte[srcLen - i - signFlagLen];

		System.arraycopy(bytSrc, 0, orginMsg, 0, i);
		System.arraycopy(bytSrc, i+signFlagLen, signMsg, 0, srcLen - i - signFlagLen);

		// 处理签名信息，得到签名信息的byte数组：每个十进制byte数以'|'结尾
		int signSrcLen = signMsg.length;
		// Each value needs at least one '|', so the signature length bounds the number of values.
		byte[] tmpSign = new byte[signSrcLen] , sign = null ; //中间变量及结果变量
		int srcSignIndex = 0 , tmpSignIndex = 0 ;
		String temp = "" ;
		while( srcSignIndex < signSrcLen){

			if ( signMsg[srcSignIndex] == '|' ){
				try
				{
					// The cast wraps values above 127, so "200" becomes -56. Digits after the
					// final '|' are ignored.
					tmpSign[tmpSignIndex] = (byte) Integer.parseInt(temp);
				}
				catch(NumberFormatException nfe)
				{
					return false ;
				}
				tmpSignIndex++;
				temp = "";
			}
			else
			{
				temp += (char)signMsg[srcSignIndex];
			}
			srcSignIndex++;
		}
		// Trims the buffer to the number of values actually parsed.
		sign = new byte[tmpSignIndex];
		System.arraycopy(tmpSign, 0, sign, 0, sign.length);
		retBool = this.CheckSign(orginMsg, sign);		
		return retBool ;
	}
}
