/*
 * Runs an ordered list of chain nodes against one shared context and stops at the first node that
 * reports false. Because the chain is itself both a list and an IChain, it can be handled like a
 * single node.
 */
package com.ai.bmg.cst.common.cmpt.chain;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 链，一系列链节点
 * </p>
 *
 */
public class Chain<T extends IChain> extends ArrayList<T> implements IChain {
	private static final transient Logger logger = LoggerFactory.getLogger(Chain.class);
	private static final long serialVersionUID = 1L;

	/**
	 * Copies the node references into this list when the chain is built; only code in the same
	 * package can construct one.
	 */
	Chain(List<T> chainList) {
		super.addAll(chainList);
	}

	/**
	 * 执行，某一节点返回false时停止并返回false
	 */
	@Override
	public boolean doExecute(IChainCtx context) throws Exception {
		// An empty chain returns true.
		boolean result = true;
		for (IChain chain : this) {
			// The result is reset for each node, so that node's own outcome decides whether the
			// loop continues.
			result = true;
			try {
				// 前置
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuilder().append("[").append(chain.getClass().getName())
							.append("] doExecute start:").append(context).toString());
				}

				// 流程执行
				result = chain.doExecute(context);
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuilder().append("[").append(chain.getClass().getName())
							.append("] doExecute end:").append(context).toString());
				}
			} catch (Exception e) {
				logger.error(new StringBuilder().append("[").append(chain.getClass().getName())
						.append("] doExecute failed:").append(e.getMessage()).toString(), e);
				// 异常
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuilder().append("[").append(chain.getClass().getName())
							.append("] doException start:").append(context).toString());
				}
				// A failing node decides the outcome through doException. The IChain default
				// rethrows, which ends the whole run with that exception and skips the remaining
				// nodes.
				result = chain.doException(context, e);
				if (logger.isDebugEnabled()) {
					logger.debug(new StringBuilder().append("[").append(chain.getClass().getName())
							.append("] doException end:").append(context).toString());
				}
			}
			if (logger.isInfoEnabled()) {
				logger.info(new StringBuilder().append("[").append(chain.getClass().getName())
						.append("] Execution result:").append(result).append(", context:").append(context).toString());
			}
			// For example, with nodes A, B, C where B returns false, C never runs and false is
			// returned.
			if (!result) {
				break;
			}
		}
		return result;
	}

}
