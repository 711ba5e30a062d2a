package com.ai.bmg.cst.common.cmpt.api;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: List组件，同一类型按注册顺序保存多个实现
 * </p>
 */
public interface IListCmpt extends ICmpt {
}
