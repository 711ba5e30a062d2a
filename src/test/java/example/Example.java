/*
 * A runnable demo. Scanning the example package registers every @Cmpt class in this file. main
 * then looks up the single greeter and the payment named "alipay", and runs the two chain nodes,
 * the filter and the interceptor. The interceptor runs twice, once without a user and once with
 * one.
 */
package example;

import com.ai.bmg.cst.common.cmpt.CmptFactory;
import com.ai.bmg.cst.common.cmpt.ICmptType;
import com.ai.bmg.cst.common.cmpt.api.IMapCmpt;
import com.ai.bmg.cst.common.cmpt.api.ISingleCmpt;
import com.ai.bmg.cst.common.cmpt.chain.ChainCtx;
import com.ai.bmg.cst.common.cmpt.chain.ChainFactory;
import com.ai.bmg.cst.common.cmpt.chain.IGpChain;
import com.ai.bmg.cst.common.cmpt.filter.FilterChain;
import com.ai.bmg.cst.common.cmpt.filter.FilterCtx;
import com.ai.bmg.cst.common.cmpt.filter.FilterFactory;
import com.ai.bmg.cst.common.cmpt.filter.IGpFilter;
import com.ai.bmg.cst.common.cmpt.interceptor.IGpInterceptor;
import com.ai.bmg.cst.common.cmpt.interceptor.InterceptorCtx;
import com.ai.bmg.cst.common.cmpt.interceptor.InterceptorFactory;
import com.ai.bmg.cst.common.cmpt.scan.Cmpt;

/**
 * 示例：扫描注册本包组件，获取单例组件与Map组件，执行链、过滤器链和拦截器
 */
public class Example {

	/**
	 * Greeter is registered under this type, because ICmptType.getType picks the nearest interface
	 * extending ICmptType.
	 */
	public interface IGreeter extends ISingleCmpt, ICmptType {
		String greet(String name);
	}

	public interface IPayment extends IMapCmpt, ICmptType {
		String pay(int amount);
	}

	public interface OrderChain extends IGpChain<ChainCtx> {
	}

	public interface OrderFilter extends IGpFilter<FilterCtx, String> {
	}

	public interface OrderInterceptor extends IGpInterceptor<String, InterceptorCtx> {
	}

	@Cmpt
	public static class Greeter implements IGreeter {
		@Override
		public String greet(String name) {
			return "Hello, " + name;
		}
	}

	@Cmpt
	public static class Alipay implements IPayment {
		@Override
		public String getName() {
			return "alipay";
		}

		@Override
		public String pay(int amount) {
			return "alipay paid " + amount;
		}
	}

	@Cmpt
	public static class CheckStock implements OrderChain {
		@Override
		public boolean doGpExecute(ChainCtx context) {
			context.put("stock", "checked");
			return true;
		}
	}

	@Cmpt
	public static class Deduct implements OrderChain {
		@Override
		public boolean doGpExecute(ChainCtx context) {
			context.put("deduct", "done");
			return true;
		}
	}

	@Cmpt
	public static class LogFilter implements OrderFilter {
		@Override
		public String doGpFilter(FilterCtx context, FilterChain chain) throws Exception {
			return "log(" + chain.doNext(context) + ")";
		}
	}

	@Cmpt
	public static class AuthInterceptor implements OrderInterceptor {
		@Override
		public boolean doGpBefore(InterceptorCtx parameters) {
			// Without a "user" key this returns false, so the business call is skipped and
			// "denied" becomes the result.
			return parameters.containsKey("user");
		}

		@Override
		public String getGpInterceptorResult(InterceptorCtx parameters) {
			return "denied";
		}
	}

	public static void main(String[] args) throws Exception {
		CmptFactory.register("example");
		System.out.println("single: " + CmptFactory.getCmpt(IGreeter.class).greet("cmpt"));
		System.out.println("map: " + CmptFactory.getMapCmpt(IPayment.class, "alipay").pay(100));

		ChainCtx chainCtx = new ChainCtx();
		// Both nodes return true, so the result is true and the context holds both the stock and
		// the deduct entries.
		boolean chainResult = new ChainFactory().doExecute(OrderChain.class, chainCtx);
		System.out.println("chain: " + chainResult + " " + chainCtx);

		// LogFilter wraps the business result, giving "log(order)".
		String filterResult = FilterFactory.doFilter(OrderFilter.class, new FilterCtx(), ctx -> "order");
		System.out.println("filter: " + filterResult);

		InterceptorCtx params = new InterceptorCtx();
		// params has no "user" yet, so this prints "denied".
		System.out.println("interceptor: " + InterceptorFactory.doInterceptor(OrderInterceptor.class, params, p -> "order"));
		params.put("user", "admin");
		// After "user" is set, doGpBefore passes and the business call runs.
		System.out.println("interceptor: " + InterceptorFactory.doInterceptor(OrderInterceptor.class, params, p -> "order"));
	}
}
