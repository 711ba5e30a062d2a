/*
 * Keeps components of one map type keyed by getName; a second component with the same name
 * replaces the first, and get returns the backing map itself.
 */
package com.ai.bmg.cst.common.cmpt.holder;

import com.ai.bmg.cst.common.cmpt.ICmptHolder;
import com.ai.bmg.cst.common.cmpt.api.IMapCmpt;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: Map组件容器，按组件名称保存
 * </p>
 */
public class MapCmptHolder<T extends IMapCmpt> implements ICmptHolder<T, Map<String, T>> {
	private final Map<String, T> cmptMap = new HashMap<>();

	@Override
	public void addCmpt(T cmpt) {
		cmptMap.put(cmpt.getName(), cmpt);
	}

	@Override
	public Map<String, T> get() {
		return cmptMap;
	}
}
