/*
 * Keeps one component per type: each addCmpt overwrites the previous one, so get returns the
 * latest registered, or null before any.
 */
package com.ai.bmg.cst.common.cmpt.holder;

import com.ai.bmg.cst.common.cmpt.ICmptHolder;
import com.ai.bmg.cst.common.cmpt.api.ISingleCmpt;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 单例组件容器，后注册的组件覆盖先注册的
 * </p>
 */
public class SingleCmptHolder<T extends ISingleCmpt> implements ICmptHolder<T, T> {
	private T cmpt;

	@Override
	public void addCmpt(T cmpt) {
		this.cmpt = cmpt;
	}

	@Override
	public T get() {
		return cmpt;
	}
}
