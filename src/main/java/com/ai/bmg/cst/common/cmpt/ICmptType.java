/*
 * Gives components a default identity: the simple class name as name, and as type the nearest
 * interface extending ICmptType.
 */
package com.ai.bmg.cst.common.cmpt;

import com.ai.bmg.cst.common.cmpt.api.ICmpt;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 组件类型，默认名称为类名，默认类型为组件类最近的继承本接口的接口
 * </p>
 */
public interface ICmptType extends ICmpt {

	/**
	 * 组件名称：类名
	 */
	@Override
	default String getName() {
		return getClass().getSimpleName();
	}

	/**
	 * 组件类型：从组件类向上查找，第一个继承ICmptType的接口
	 */
	@Override
	default Class<?> getType() {
		for (Class<?> clazz = getClass(); clazz != null; clazz = clazz.getSuperclass()) {
			for (Class<?> type : clazz.getInterfaces()) {
				// Only interfaces a class implements directly are checked, superclass by
				// superclass, so Pricer implementing IPricer yields IPricer.
				if (ICmptType.class.isAssignableFrom(type)) {
					return type;
				}
			}
		}
		return getClass();
	}

}
