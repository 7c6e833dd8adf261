/*
 * Callback with varargs success and failure methods; callers define what the arguments hold.
 */
package com.dorritia.qiyu.base;

public interface NetWorkListener {
	/** 请求成功 */
	public void Success(Object... obj);

	/** 请求失败 */
	public void Error(Object... status);


}
