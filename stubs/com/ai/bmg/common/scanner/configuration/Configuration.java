/*
 * 替代实现：代替注解扫描库 com.ai.bmg.common.scanner 的扫描配置。
 */
package com.ai.bmg.common.scanner.configuration;

import com.ai.bmg.common.scanner.IAnnoProcessor;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * 扫描配置：扫描的包及注解与其处理器
 */
public class Configuration {
	private final String[] scanPkgs;
	private final Map<Class<? extends Annotation>, Class<? extends IAnnoProcessor>> annoClasses;

	public Configuration(String[] scanPkgs,
			Map<Class<? extends Annotation>, Class<? extends IAnnoProcessor>> annoClasses) {
		this.scanPkgs = scanPkgs;
		this.annoClasses = annoClasses;
	}

	public String[] getScanPkgs() {
		return scanPkgs;
	}

	public Map<Class<? extends Annotation>, Class<? extends IAnnoProcessor>> getAnnoClasses() {
		return annoClasses;
	}
}
