/*
 * Keeps one static registry that maps a component type class to a holder, then hands components
 * back through typed getters. The registry is filled either from a list passed to the constructor
 * or by scanning a package for Cmpt-annotated classes, and both paths add to the same static map.
 * Each component is routed by kind (single, list or map) and added to a holder that is created the
 * first time its getType() is seen. The getters return null when nothing was registered for the
 * class asked for.
 */
package com.ai.bmg.cst.common.cmpt;

import com.ai.bmg.common.scanner.AsScanner;
import com.ai.bmg.common.scanner.configuration.Configuration;
import com.ai.bmg.common.scanner.configuration.builder.ConfigurationBuilder;
import com.ai.bmg.cst.common.cmpt.api.ICmpt;
import com.ai.bmg.cst.common.cmpt.api.IListCmpt;
import com.ai.bmg.cst.common.cmpt.api.IMapCmpt;
import com.ai.bmg.cst.common.cmpt.api.ISingleCmpt;
import com.ai.bmg.cst.common.cmpt.holder.ListCmptHolder;
import com.ai.bmg.cst.common.cmpt.holder.MapCmptHolder;
import com.ai.bmg.cst.common.cmpt.holder.SingleCmptHolder;
import com.ai.bmg.cst.common.cmpt.scan.Cmpt;
import com.ai.bmg.cst.common.cmpt.scan.CmptProcessor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * Title: 有效使用组件化组织代码 (Cmpt)
 * </p>
 * <p>
 * Description: 工厂中心
 * </p>
 */
public class CmptFactory {
	private static final transient Logger logger = LoggerFactory.getLogger(CmptFactory.class);
	/**
	 * 组件工厂
	 */
	private static final Map<Class<?>, ICmptHolder<? extends ICmpt, ?>> CMPT_MAP = new HashMap<>();

	/**
	 * Creating an instance registers the given list into the shared static registry, and a null
	 * list registers nothing.
	 */
	public CmptFactory(List<? extends ICmpt> clist) {
		if (logger.isDebugEnabled()) {
			logger.debug("采用Spring依赖注入注册组件!");
		}
		register(clist);
	}

	/**
	 * 注册组件 <br>
	 * AsScanner扫描注解
	 * 
	 * @param packageName
	 * @throws Exception
	 */
	public static void register(String packageName) throws Exception {
		if (logger.isDebugEnabled()) {
			logger.debug("采用注解扫描注册组件!");
		}
		// Builds a scan configuration for this one package in which classes annotated with Cmpt
		// are handled by CmptProcessor; the scanned results are then registered exactly like an
		// injected list.
		Configuration cf = ConfigurationBuilder.get()
				.setScanPkgs(packageName)
				.addAnnoClass(Cmpt.class, CmptProcessor.class)
				.build();
		List<? extends ICmpt> clist = AsScanner.scan(cf).getListResult(Cmpt.class);
		register(clist);
	}

	/**
	 * 组件列表 元素注册
	 * 
	 * @param clist
	 */
	@SuppressWarnings("unchecked")
	private static void register(List<? extends ICmpt> clist) {
		// A null list is ignored, so callers may pass on whatever the scan or injection produced.
		if (clist == null) {
			return;
		}
		for (ICmpt cmpt : clist) {
			register(cmpt);
		}
	}

	/**
	 * 组件 注册
	 * 
	 * @param cmpt
	 */
	private static void register(ICmpt cmpt) {
		// Null entries in a list are skipped.
		if (cmpt == null) {
			return;
		}
		if (logger.isInfoEnabled()) {
			logger.info(new StringBuilder().append("开始注册组件【").append(cmpt.getName()).append("】；组件类型为：")
					.append(cmpt.getType().getSimpleName()).append("，组件类名为：").append(cmpt.getClass().getName())
					.toString());
		}
		// Single is checked first, then list, then map, which only matters for a component
		// implementing more than one kind. A component of none of these kinds is logged above but
		// never stored.
		if (cmpt instanceof ISingleCmpt) {
			register((ISingleCmpt) cmpt);
		} else if (cmpt instanceof IListCmpt) {
			register((IListCmpt) cmpt);
		} else if (cmpt instanceof IMapCmpt) {
			register((IMapCmpt) cmpt);
		}
	}

	/**
	 * 单例组件 注册
	 * 
	 * @param cmpt
	 */
	@SuppressWarnings("unchecked")
	private static void register(ISingleCmpt cmpt) {
		// Holders are keyed by getType(), not by the component's own class, so several
		// implementations reporting one type share a holder. A type must be registered with one
		// kind only: if another kind's holder already sits under that key, this cast throws
		// ClassCastException.
		SingleCmptHolder holder = (SingleCmptHolder) CMPT_MAP.get(cmpt.getType());
		if (holder == null) {
			holder = new SingleCmptHolder();
			CMPT_MAP.put(cmpt.getType(), holder);
		}
		holder.addCmpt(cmpt);
	}

	/**
	 * List组件 注册
	 * 
	 * @param cmpt
	 */
	@SuppressWarnings("unchecked")
	private static void register(IListCmpt cmpt) {
		// This follows the same create-then-add pattern with a list holder. For example, two
		// IListCmpt components whose getType() is the same class end up in one holder, added in
		// the order they are registered.
		ListCmptHolder holder = (ListCmptHolder) CMPT_MAP.get(cmpt.getType());
		if (holder == null) {
			holder = new ListCmptHolder();
			CMPT_MAP.put(cmpt.getType(), holder);
		}
		holder.addCmpt(cmpt);
	}

	/**
	 * Map组件 注册
	 * 
	 * @param cmpt
	 */
	@SuppressWarnings("unchecked")
	private static void register(IMapCmpt cmpt) {
		// This follows the same pattern with a map holder; how each component becomes a map entry
		// is up to the holder.
		MapCmptHolder holder = (MapCmptHolder) CMPT_MAP.get(cmpt.getType());
		if (holder == null) {
			holder = new MapCmptHolder();
			CMPT_MAP.put(cmpt.getType(), holder);
		}
		holder.addCmpt(cmpt);
	}

	/**
	 * 获得组件容器
	 * 
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ICmpt, M> ICmptHolder<T, M> getCmptHolder(Class<T> clazz) {
		// This is an unchecked cast that returns null for an unregistered class and otherwise a
		// holder of whatever kind was stored, so the caller must ask with the right generic kind.
		return (ICmptHolder<T, M>) CMPT_MAP.get(clazz);
	}

	/**
	 * 获得单例组件
	 * 
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T extends ISingleCmpt> T getCmpt(Class<T> clazz) {
		// The lookup key is the type class that components reported through getType(); asking with
		// an implementation class finds nothing and yields null.
		SingleCmptHolder holder = (SingleCmptHolder) CMPT_MAP.get(clazz);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder().append("根据组件类型【").append(clazz.getSimpleName()).append("】获取组件实现类为：")
					.append(holder == null ? null : holder.get()).toString());
		}
		if (holder == null) {
			return null;
		}
		return (T) holder.get();
	}

	/**
	 * 获得组件集合
	 * 
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T extends IListCmpt> List<T> getListCmpt(Class<T> clazz) {
		ListCmptHolder holder = (ListCmptHolder) CMPT_MAP.get(clazz);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder().append("根据组件类型【").append(clazz.getSimpleName()).append("】获取组件实现类列表为：")
					.append(holder == null ? null : holder.get()).toString());
		}
		if (holder == null) {
			return null;
		}
		return (List<T>) holder.get();
	}

	/**
	 * 获得组件集合
	 * 
	 * @param clazz
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T extends IMapCmpt> Map<String, T> getMapCmpt(Class<T> clazz) {
		MapCmptHolder holder = (MapCmptHolder) CMPT_MAP.get(clazz);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder().append("根据组件类型【").append(clazz.getSimpleName()).append("】获取组件实现类Map为：")
					.append(holder == null ? null : holder.get()).toString());
		}
		if (holder == null) {
			return null;
		}
		return (Map<String, T>) holder.get();
	}

	/**
	 * 获得组件
	 * 
	 * @param clazz
	 * @param key
	 * @return
	 */
	@SuppressWarnings("unchecked")
	public static <T extends IMapCmpt> T getMapCmpt(Class<T> clazz, String key) {
		// This reuses the whole-map lookup and then picks one entry, so null comes back both when
		// the type is unknown and when the key is absent from its map.
		Map<String, T> map = getMapCmpt(clazz);
		if (logger.isDebugEnabled()) {
			logger.debug(new StringBuilder().append("根据组件类型【").append(clazz.getSimpleName()).append("】获取组件实现类Map为：")
					.append(map == null ? null : map.get(key)).toString());
		}
		if (map == null) {
			return null;
		}
		return map.get(key);
	}

}
