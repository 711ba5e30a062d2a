/*
 * 替代实现：代替注解扫描库 com.ai.bmg.common.scanner 的扫描器，经 ClassGraph 扫描。
 */
package com.ai.bmg.common.scanner;

import com.ai.bmg.common.scanner.configuration.Configuration;

import io.github.classgraph.ClassGraph;
import io.github.classgraph.ScanResult;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注解扫描器：扫描包下带有注解的类（按类名排序），交给注解的处理器处理
 */
public class AsScanner {
	private final Map<Class<? extends Annotation>, List<Object>> results = new HashMap<>();

	public static AsScanner scan(Configuration cf) throws Exception {
		AsScanner scanner = new AsScanner();
		try (ScanResult scanResult = new ClassGraph().enableAnnotationInfo().acceptPackages(cf.getScanPkgs())
				.scan()) {
			for (Map.Entry<Class<? extends Annotation>, Class<? extends IAnnoProcessor>> entry : cf.getAnnoClasses()
					.entrySet()) {
				IAnnoProcessor processor = entry.getValue().getDeclaredConstructor().newInstance();
				List<Class<?>> classes = scanResult.getClassesWithAnnotation(entry.getKey().getName()).loadClasses();
				classes.sort(Comparator.comparing(Class::getName));
				List<Object> result = new ArrayList<>();
				for (Class<?> clazz : classes) {
					result.add(processor.process(clazz));
				}
				scanner.results.put(entry.getKey(), result);
			}
		}
		return scanner;
	}

	@SuppressWarnings("unchecked")
	public <T> List<T> getListResult(Class<? extends Annotation> annoClass) {
		return (List<T>) results.get(annoClass);
	}
}
