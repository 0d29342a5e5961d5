/*
 * An exception that collects ordered, de-duplicated log lines and an optional wrapped exception,
 * echoing each to LogUtil.logDebug as it is added. printStackTrace and toString report the wrapped
 * exception when one is set, and fall back to the default behaviour otherwise.
 */
package jp.co.velbemex.android.utillib;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashSet;

/**
 * 
 * ストレージアップグレードエラークラス。
 */
public class UpgradeStorageError extends Exception {
	
	/** ログ文字列群 */
	private LinkedHashSet<String> logs = new LinkedHashSet<String>();
	/** 発生した例外 */
	private Exception exception = null;
	
	/**
	 * 
	 * ログ文字列を追加します。
	 * @param log ログ文字列
	 */
	public void addLog(String log){
		// A repeated line is kept once, at its first position, but it is still logged each time it
		// is added.
		logs.add(log);
		LogUtil.logDebug(log);
	}
	
	/**
	 * 
	 * 例外を設定します。	
	 * @param ex 例外
	 */
	public void setException(Exception ex){
		exception = ex;
		if(ex != null) LogUtil.logDebug(ex);
	}
	
	/**
	 * 
	 * 例外を取得します。	
	 * @return 例外
	 */
	public Exception getException(){
		return exception;
	}
	
	/**
	 * 
	 * ログ文字列群を取得します。	
	 * @return ログ文字列群
	 */
	public LinkedHashSet<String> getLogs(){
		return this.logs;
	}
		
	public void printStackTrace(){
		if(exception != null){
			exception.printStackTrace();
		} else {
			super.printStackTrace();
		}
	}
	
	/**
	 * 
	 * 文字列を返します。	
	 */
	public String toString(){
		if(this.exception == null) return super.toString();
		StringBuffer sb = new StringBuffer();
		int size = this.logs.size();
		String[] logs = new String[size];
		// When an exception is set, the result is each log line followed by a newline, then its
		// stack trace; for example, logs "a" and "b" give a, b and the trace on separate lines.
		logs = this.logs.toArray(logs);
		for(int i = 0; i < size; i++){
			sb.append(logs[i] + "\n");
		}
		StringWriter sw = new StringWriter();
	    PrintWriter  pw = new PrintWriter(sw);
	    this.exception.printStackTrace(pw);
	    sb.append(sw.toString() + "\n");
		return sb.toString();
	}
}
