/*
 * Builds one chain per chain type from the list components registered under that type, caches it,
 * and runs it on request.
 */
package com.ai.bmg.cst.common.cmpt.chain;

import com.ai.bmg.cst.common.cmpt.CmptFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 链工厂, 按组件类型把组件组装成链并执行
 * </p>
 *
 */
public class ChainFactory {

	private static final EmptyChain NULL = new EmptyChain();

	private static final Map<Class<?>, IChain> CHAIN_MAP = new HashMap<>();

	/**
	 * 获得某一类型链
	 * 
	 * @param clazz
	 * @return
	 */
	public static <T extends IChain> IChain getChian(Class<T> clazz) {
		IChain chain = CHAIN_MAP.get(clazz);
		if (chain != null) {
			return chain;
		}
		// The lookup is checked again under the lock, so concurrent first lookups store only one
		// chain for a type.
		synchronized (CHAIN_MAP) {
			chain = CHAIN_MAP.get(clazz);
			if (chain != null) {
				return chain;
			}
			List<T> chainList = CmptFactory.getListCmpt(clazz);
			// With no components registered, the shared empty chain is cached instead. Cached
			// entries are never refreshed, so components registered after the first lookup are not
			// seen for that type.
			if (chainList == null) {
				chain = NULL;
			} else {
				chain = new Chain<T>(chainList);
			}
			CHAIN_MAP.put(clazz, chain);
			return chain;
		}
	}

	/**
	 * 执行
	 * 
	 * @param <T>
	 * @param clazz
	 * @param context
	 * @return
	 */
	public <T extends IChain> boolean doExecute(Class<T> clazz, ChainCtx context) throws Exception {
		IChain chain = getChian(clazz);
		return chain.doExecute(context);
	}

}
