/*
 * Checks doInterceptor and doInterceptor2 with Tag interceptors registered under chosen types.
 * doGpBefore runs in registration order. A false from doGpBefore ends the run with that
 * interceptor's getGpInterceptorResult and skips the business call. On a business exception,
 * doGpException runs in reverse order, and a null answer leaves an earlier one in place. doGpAfter
 * then wraps the result from inner to outer.
 */
package com.ai.bmg.cst.common.cmpt.interceptor;

import static org.junit.Assert.assertEquals;

import com.ai.bmg.cst.common.cmpt.CmptFactory;

import java.util.Arrays;

import org.junit.Test;

/**
 * 拦截器：doBefore顺序执行、返回false时结束、异常与doAfter倒序执行
 */
public class InterceptorFactoryTest {

	public interface OrderInterceptor extends IGpInterceptor<String, InterceptorCtx> {
	}

	public interface RefuseInterceptor extends IGpInterceptor<String, InterceptorCtx> {
	}

	public interface FailInterceptor extends IGpInterceptor<String, InterceptorCtx> {
	}

	/**
	 * 记录doBefore与doException顺序，doAfter包住结果
	 */
	public static class Tag implements IGpInterceptor<String, InterceptorCtx> {
		/**
		 * Returned by getType, so one Tag class can be registered under any interface type.
		 */
		private final Class<?> type;
		private final String tag;
		/**
		 * What doGpBefore returns; false makes this tag refuse the call.
		 */
		private final boolean pass;

		Tag(Class<?> type, String tag, boolean pass) {
			this.type = type;
			this.tag = tag;
			this.pass = pass;
		}

		@Override
		public Class<?> getType() {
			return type;
		}

		@Override
		public boolean doGpBefore(InterceptorCtx parameters) {
			// merge appends the tag to any earlier value, so "before" holds the tags in call
			// order, for example "12".
			parameters.merge("before", tag, (a, b) -> a + "" + b);
			return pass;
		}

		@Override
		public String getGpInterceptorResult(InterceptorCtx parameters) {
			return "refused by " + tag;
		}

		@Override
		public String doGpAfter(InterceptorCtx parameters, String result) {
			return tag + "(" + result + ")";
		}

		@Override
		public String doGpException(InterceptorCtx parameters, Exception ex) {
			parameters.merge("exception", tag, (a, b) -> a + "" + b);
			// Tag "1" answers null, so the exception test can show that a null answer does not
			// replace tag 2's.
			return "1".equals(tag) ? null : "handled by " + tag;
		}
	}

	@Test
	public void interceptorsRunAroundBusiness() throws Exception {
		new CmptFactory(Arrays.asList(new Tag(OrderInterceptor.class, "1", true),
				new Tag(OrderInterceptor.class, "2", true)));
		InterceptorCtx params = new InterceptorCtx();
		// The business result "busi" is wrapped by doGpAfter of 2 and then of 1.
		assertEquals("1(2(busi))", InterceptorFactory.doInterceptor(OrderInterceptor.class, params, p -> "busi"));
		assertEquals("12", params.get("before"));
		assertEquals("1(2(busi2))", InterceptorFactory.doInterceptor2(OrderInterceptor.class, params, p -> "busi2"));
	}

	@Test
	public void beforeFalseEndsWithInterceptorResult() throws Exception {
		new CmptFactory(Arrays.asList(new Tag(RefuseInterceptor.class, "1", true),
				new Tag(RefuseInterceptor.class, "2", false), new Tag(RefuseInterceptor.class, "3", true)));
		InterceptorCtx params = new InterceptorCtx();
		assertEquals("refused by 2", InterceptorFactory.doInterceptor(RefuseInterceptor.class, params, p -> {
			throw new AssertionError("business must not run");
		}));
		// Only 1 and 2 ran doGpBefore; 3 never did because 2 refused.
		assertEquals("12", params.get("before"));
		assertEquals("refused by 2", InterceptorFactory.doInterceptor2(RefuseInterceptor.class, params, p -> {
			throw new AssertionError("business must not run");
		}));
	}

	@Test
	public void exceptionGoesToInterceptorsInReverse() throws Exception {
		new CmptFactory(Arrays.asList(new Tag(FailInterceptor.class, "1", true),
				new Tag(FailInterceptor.class, "2", true)));
		InterceptorCtx params = new InterceptorCtx();
		assertEquals("1(2(handled by 2))", InterceptorFactory.doInterceptor(FailInterceptor.class, params, p -> {
			throw new Exception("busi failed");
		}));
		// "21" shows doGpException ran in reverse order: tag 2 answered, then tag 1 returned null,
		// which left tag 2's answer in place.
		assertEquals("21", params.get("exception"));
		// doInterceptor2 gives the same outcome for an unchecked exception.
		assertEquals("1(2(handled by 2))", InterceptorFactory.doInterceptor2(FailInterceptor.class, params, p -> {
			throw new IllegalStateException("busi failed");
		}));
	}
}
