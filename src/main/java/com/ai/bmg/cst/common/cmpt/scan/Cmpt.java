package com.ai.bmg.cst.common.cmpt.scan;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * <p>
 * Title: 组件管理器
 * </p>
 * <p>
 * Description: 组件注解，扫描注册时使用
 * </p>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Cmpt {
}
