// Stand-in for the host mod's UseCuriosHandler: the server's handler of the use-curios key payload.
package com.renraria.moonstone.event.key;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class UseCuriosHandler {
    public record UseChestCurios() {
    }

    public static class HandlerUse {
        public void handleOpenCurios(UseChestCurios data, IPayloadContext context) {
        }
    }
}
