/*
 * Holds the outcome of a signing or verification call: a numeric result code, an error message and
 * output bytes, which default to 0, empty text and an empty array.
 */
package com.meltara.b2b;

public class B2BResult {
  /*
   * B2B数字签名功能返回结果
   * 结果码：
   * 
   * 0 正常
   * 1 非法的参数
   * 2 公钥没有初始化
   * 3 验签失败
   * 9 未知异常
   * 
   */
  private int iResultCode = 0;
  
  // 返回错误信息
  private String sErrorMsg = "";
  
  // 返回数据，如数字签名
  private byte[] bResultData = new byte[0];

  /**
   * Any non-zero code counts as an error, including 3 for a signature mismatch.
   */
  public boolean isError() {
    return (iResultCode != 0);
  }
  
  public int getResultCode() {
    return iResultCode;
  }

  public void setResultCode(int iResultCode) {
    this.iResultCode = iResultCode;
  }

  public String getErrorMsg() {
    return sErrorMsg;
  }

  public void setErrorMsg(String sErrorMsg) {
    this.sErrorMsg = sErrorMsg;
  }

  public byte[] getResultData() {
    return bResultData;
  }
  
  public String getResultBase64Str() {
    return Base64.encode(bResultData);
  }

  public void setResultData(byte[] bResultData) {
    this.bResultData = bResultData;
  }
}
