package ww2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends HostTestBase {
	@Test
	public void gameruleIsSetAndShown() throws Exception {
		assertTrue(act("/ww2Gamerule gameType TDM").contains("WW2 Gamerule updated"));
		assertTrue(act("/ww2Gamerule gameType").contains("gameType: TDM"));
	}
}
