/*
 * Holds every registered component of one list type in registration order; get returns the backing
 * list itself, so later additions show through it.
 */
package com.ai.bmg.cst.common.cmpt.holder;

import com.ai.bmg.cst.common.cmpt.ICmptHolder;
import com.ai.bmg.cst.common.cmpt.api.IListCmpt;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: List组件容器，按注册顺序保存
 * </p>
 */
public class ListCmptHolder<T extends IListCmpt> implements ICmptHolder<T, List<T>> {
	private final List<T> cmptList = new ArrayList<>();

	@Override
	public void addCmpt(T cmpt) {
		cmptList.add(cmpt);
	}

	@Override
	public List<T> get() {
		return cmptList;
	}
}
