/*
 * Serves as the chain for a type with no registered nodes; it logs an error and returns true, so
 * such a run counts as success.
 */
package com.ai.bmg.cst.common.cmpt.chain;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 空链，未注册任何链节点时使用
 * </p>
 *
 */
public class EmptyChain implements IChain {
	private static final transient Logger logger = LoggerFactory.getLogger(EmptyChain.class);

	@Override
	public boolean doExecute(IChainCtx context) {
		logger.error("Execution EmptyChain!");
		return true;
	}

}
