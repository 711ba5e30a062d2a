package com.ai.bmg.cst.common.cmpt.chain;

import java.util.HashMap;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 链节点上下文，实现者可直接继承该类使用
 * </p>
 *
 */
public class ChainCtx extends HashMap<String, Object> implements IChainCtx {
	/**
	 * Nodes share data through this String-keyed map.
	 */
	private static final long serialVersionUID = 1L;
}
