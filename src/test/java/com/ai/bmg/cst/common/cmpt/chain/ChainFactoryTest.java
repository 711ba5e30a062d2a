/*
 * Registers chain nodes through the CmptFactory list constructor and runs them with
 * ChainFactory.doExecute on a ChainCtx. The tests check four things: nodes run in registration
 * order, a false return ends the run and becomes the result, exceptions pass through plain and
 * generic nodes, and a type with no nodes gets an EmptyChain that succeeds.
 */
package com.ai.bmg.cst.common.cmpt.chain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ai.bmg.cst.common.cmpt.CmptFactory;

import java.util.Arrays;

import org.junit.Test;

/**
 * 链：按注册顺序执行、返回false停止、异常处理、空链
 */
public class ChainFactoryTest {

	public interface OrderChain extends IChain {
	}

	public interface StopChain extends IChain {
	}

	public interface FailChain extends IChain {
	}

	public interface GpChain extends IGpChain<ChainCtx> {
	}

	public interface NoneChain extends IChain {
	}

	@Test
	public void chainRunsNodesInOrder() throws Exception {
		// put returns the prior value: first finds none and returns true, then second appends 2 to
		// "1" and returns true, leaving trace "12".
		OrderChain first = ctx -> ((ChainCtx) ctx).put("trace", "1") == null;
		OrderChain second = ctx -> ((ChainCtx) ctx).put("trace", ((ChainCtx) ctx).get("trace") + "2") != null;
		new CmptFactory(Arrays.asList(first, second));
		ChainCtx ctx = new ChainCtx();
		assertTrue(new ChainFactory().doExecute(OrderChain.class, ctx));
		assertEquals("12", ctx.get("trace"));
	}

	@Test
	public void falseStopsChain() throws Exception {
		StopChain stop = ctx -> false;
		// Records "after" only if reached; stop returning false keeps it from running.
		StopChain after = ctx -> ((ChainCtx) ctx).put("after", true) == null;
		new CmptFactory(Arrays.asList(stop, after));
		ChainCtx ctx = new ChainCtx();
		assertFalse(new ChainFactory().doExecute(StopChain.class, ctx));
		assertFalse(ctx.containsKey("after"));
	}

	@Test
	public void exceptionThrowsOnOrGpExceptionAnswers() throws Exception {
		FailChain fail = ctx -> {
			throw new IllegalStateException("fail");
		};
		GpChain gp = new GpChain() {
			@Override
			public boolean doGpExecute(ChainCtx context) {
				throw new IllegalStateException("gp");
			}

			@Override
			public boolean doGpException(ChainCtx context, Exception e) {
				context.put("handled", e.getMessage());
				return false;
			}
		};
		// fail and gp are registered together but are run separately, each by its own type.
		new CmptFactory(Arrays.asList(fail, gp));
		// An exception from a plain node comes out of doExecute unchanged.
		try {
			new ChainFactory().doExecute(FailChain.class, new ChainCtx());
			throw new AssertionError("exception expected");
		} catch (IllegalStateException e) {
			assertEquals("fail", e.getMessage());
		}
		ChainCtx ctx = new ChainCtx();
		// For the generic node, doGpException receives the thrown exception, and its false return
		// becomes the chain result.
		assertFalse(new ChainFactory().doExecute(GpChain.class, ctx));
		assertEquals("gp", ctx.get("handled"));
	}

	@Test
	public void noNodesRunsEmptyChain() throws Exception {
		// With nothing registered for NoneChain, getChian returns an EmptyChain, and running it
		// yields true.
		assertTrue(ChainFactory.getChian(NoneChain.class) instanceof EmptyChain);
		assertTrue(new ChainFactory().doExecute(NoneChain.class, new ChainCtx()));
	}
}
