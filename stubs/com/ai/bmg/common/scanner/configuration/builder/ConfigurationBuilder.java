/*
 * 替代实现：代替注解扫描库 com.ai.bmg.common.scanner 的扫描配置构建器。
 */
package com.ai.bmg.common.scanner.configuration.builder;

import com.ai.bmg.common.scanner.IAnnoProcessor;
import com.ai.bmg.common.scanner.configuration.Configuration;

import java.lang.annotation.Annotation;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 扫描配置构建器
 */
public class ConfigurationBuilder {
	private String[] scanPkgs = new String[0];
	private final Map<Class<? extends Annotation>, Class<? extends IAnnoProcessor>> annoClasses = new LinkedHashMap<>();

	public static ConfigurationBuilder get() {
		return new ConfigurationBuilder();
	}

	public ConfigurationBuilder setScanPkgs(String... scanPkgs) {
		this.scanPkgs = scanPkgs;
		return this;
	}

	public ConfigurationBuilder addAnnoClass(Class<? extends Annotation> annoClass,
			Class<? extends IAnnoProcessor> processorClass) {
		annoClasses.put(annoClass, processorClass);
		return this;
	}

	public Configuration build() {
		return new Configuration(scanPkgs, annoClasses);
	}
}
