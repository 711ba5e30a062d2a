package com.ai.bmg.cst.common.cmpt.scan;

import com.ai.bmg.common.scanner.IAnnoProcessor;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 组件注解处理器，为带有@Cmpt的类创建实例
 * </p>
 */
public class CmptProcessor implements IAnnoProcessor {

	@Override
	public Object process(Class<?> clazz) throws Exception {
		// Needs a no-argument constructor. A missing or inaccessible one makes this throw.
		return clazz.getDeclaredConstructor().newInstance();
	}
}
