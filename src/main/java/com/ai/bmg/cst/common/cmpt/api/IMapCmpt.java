package com.ai.bmg.cst.common.cmpt.api;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: Map组件，同一类型按组件名称保存多个实现
 * </p>
 */
public interface IMapCmpt extends ICmpt {
}
