package com.ai.bmg.cst.common.cmpt.filter;

/**
 * filter上下文超类
 * 
 */
public interface IFilterCtx {
}
