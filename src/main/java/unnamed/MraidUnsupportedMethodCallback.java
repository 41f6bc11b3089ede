/*
 * Receives the outcome of reporting an unsupported MRAID method. The a callback logs success and b
 * logs failure, both through the static utils.g.a, and neither reads the result string.
 */
package unnamed;

import com.mintegral.msdk.base.common.d.b_2;

public final class MraidUnsupportedMethodCallback extends com.mintegral.msdk.base.common.d.c.b
{
	public final b_2 bridge;

	public MraidUnsupportedMethodCallback(b_2 bridge)
	{
		this.bridge = bridge;
	}

	@Override
	public final void a(String result)
	{
		com.mintegral.msdk.base.utils.g.a("", "MraidUnSupportMethod REPORT SUCCESS");
	}

	@Override
	public final void b(String result)
	{
		com.mintegral.msdk.base.utils.g.a("", "MraidUnSupportMethod REPORT FAILED");
	}
}
