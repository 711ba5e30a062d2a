package com.ai.bmg.cst.common.cmpt.api;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 单例组件，同一类型只有一个实现
 * </p>
 */
public interface ISingleCmpt extends ICmpt {
}
