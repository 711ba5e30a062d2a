package com.ai.bmg.cst.common.cmpt.chain;

import com.ai.bmg.cst.common.cmpt.ICmptType;
import com.ai.bmg.cst.common.cmpt.api.IListCmpt;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 链
 * </p>
 */

public interface IChain extends IListCmpt, ICmptType {

	/**
	 * 执行
	 * 
	 * @param context
	 * @return
	 * @throws Exception
	 */
	boolean doExecute(IChainCtx context) throws Exception;

	/**
	 * 异常
	 * 
	 * @param context
	 * @param e
	 * @return
	 * @throws Exception
	 */
	default boolean doException(IChainCtx context, Exception e) throws Exception {
		// By default the exception is rethrown and the chain stops. Override to return true to
		// continue or false to stop quietly.
		throw e;
	}

}
