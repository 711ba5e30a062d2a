/*
 * Exercises CmptFactory's registration paths with nested component types: scanning a package for
 * @Cmpt classes, passing a list of instances to the constructor, and looking up a type nothing was
 * registered for. Lookups are static calls after construction, so registrations persist across
 * tests. Each test therefore uses its own interface types to keep them apart.
 */
package com.ai.bmg.cst.common.cmpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ai.bmg.cst.common.cmpt.api.IListCmpt;
import com.ai.bmg.cst.common.cmpt.api.IMapCmpt;
import com.ai.bmg.cst.common.cmpt.api.ISingleCmpt;
import com.ai.bmg.cst.common.cmpt.scan.Cmpt;

import java.util.Arrays;

import org.junit.Test;

/**
 * 组件工厂：扫描注册、Spring列表注册、按类型获取
 */
public class CmptFactoryTest {

	public interface IPricer extends ISingleCmpt, ICmptType {
	}

	public interface IRule extends IListCmpt, ICmptType {
	}

	public interface IPayer extends IMapCmpt, ICmptType {
	}

	public interface ISpring extends ISingleCmpt, ICmptType {
	}

	/**
	 * Extends all three component kinds and is never registered, so it serves only to check
	 * lookups of an empty type.
	 */
	public interface INone extends ISingleCmpt, IListCmpt, IMapCmpt, ICmptType {
	}

	@Cmpt
	public static class Pricer implements IPricer {
	}

	@Cmpt
	public static class RuleB implements IRule {
	}

	@Cmpt
	public static class RuleA implements IRule {
	}

	@Cmpt
	public static class Alipay implements IPayer {
		@Override
		public String getName() {
			return "alipay";
		}
	}

	public static class SpringFirst implements ISpring {
	}

	public static class SpringLast implements ISpring {
	}

	@Test
	public void registerScansPackage() throws Exception {
		CmptFactory.register("com.ai.bmg.cst.common.cmpt");
		assertTrue(CmptFactory.getCmpt(IPricer.class) instanceof Pricer);
		// RuleA comes first though declared after RuleB, because the scanner sorts classes by name
		// and CmptFactoryTest$RuleA precedes CmptFactoryTest$RuleB.
		assertEquals(Arrays.asList(RuleA.class, RuleB.class),
				Arrays.asList(CmptFactory.getListCmpt(IRule.class).get(0).getClass(),
						CmptFactory.getListCmpt(IRule.class).get(1).getClass()));
		assertTrue(CmptFactory.getMapCmpt(IPayer.class, "alipay") instanceof Alipay);
		assertSame(CmptFactory.getListCmpt(IRule.class), CmptFactory.getCmptHolder(IRule.class).get());
	}

	@Test
	public void registerSpringListLastSingleStands() {
		// A null list is accepted without throwing.
		new CmptFactory(null);
		SpringLast last = new SpringLast();
		// Both instances share the type ISpring, and the single holder keeps the later one, so
		// last wins.
		new CmptFactory(Arrays.asList(new SpringFirst(), last));
		assertSame(last, CmptFactory.getCmpt(ISpring.class));
	}

	@Test
	public void typeWithNoneGivesNull() {
		// Every lookup for the empty type, including a named map lookup and the holder itself,
		// gives null rather than throwing.
		assertNull(CmptFactory.getCmpt(INone.class));
		assertNull(CmptFactory.getListCmpt(INone.class));
		assertNull(CmptFactory.getMapCmpt(INone.class));
		assertNull(CmptFactory.getMapCmpt(INone.class, "alipay"));
		assertNull(CmptFactory.getCmptHolder(INone.class));
	}
}
