package com.ai.bmg.cst.common.cmpt.chain;

import com.ai.bmg.cst.common.cmpt.ICmptType;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 链,扩展一个带有参数的继承关系
 * </p>
 *
 */

public interface IGpChain<T extends IChainCtx> extends IChain, ICmptType {

	/**
	 * 执行
	 * 
	 * @param context
	 * @return
	 */
	boolean doGpExecute(T context);

	/**
	 * 执行
	 * 
	 * @param context
	 * @return
	 */
	@Override
	@SuppressWarnings("unchecked")
	default boolean doExecute(IChainCtx context) {
		// The cast is unchecked. A context that is not a T fails with ClassCastException inside
		// the implementation, and Chain then routes it to doException.
		return doGpExecute((T) context);
	}

	/**
	 * 异常
	 * 
	 * @param context
	 * @param e
	 * @return
	 * @throws Exception
	 */
	default boolean doGpException(T context, Exception e) throws Exception {
		throw e;
	}

	/**
	 * 异常
	 * 
	 * @param context
	 * @param e
	 * @return
	 * @throws Exception
	 */
	@Override
	@SuppressWarnings("unchecked")
	default boolean doException(IChainCtx context, Exception e) throws Exception {
		// Passes the exception to the typed handler, which rethrows unless overridden.
		return doGpException((T) context, e);
	}

}
