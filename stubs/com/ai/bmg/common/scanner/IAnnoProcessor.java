/*
 * 替代实现：代替注解扫描库 com.ai.bmg.common.scanner 的注解处理器接口。
 */
package com.ai.bmg.common.scanner;

/**
 * 注解处理器：处理扫描到的带有注解的类
 */
public interface IAnnoProcessor {

	/**
	 * 处理扫描到的类
	 * 
	 * @param clazz
	 * @return 处理结果
	 * @throws Exception
	 */
	Object process(Class<?> clazz) throws Exception;
}
