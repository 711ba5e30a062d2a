/*
 * Filter context backed by a string-keyed HashMap for sharing values between filters.
 */
package com.ai.bmg.cst.common.cmpt.filter;

import java.util.HashMap;

/**
 * filter上下文默认实现类：采用Map方式存放
 * 
 */
public class FilterCtx extends HashMap<String, Object> implements IFilterCtx {
	private static final long serialVersionUID = 1L;
}
