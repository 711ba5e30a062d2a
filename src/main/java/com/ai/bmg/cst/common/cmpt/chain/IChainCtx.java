package com.ai.bmg.cst.common.cmpt.chain;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 链节点上下文，定义子类型
 * </p>
 */
public interface IChainCtx {
}
