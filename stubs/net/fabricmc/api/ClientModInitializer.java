// Stand-in for Fabric Loader, not the loader: the `client` entrypoint of fabric.mod.json.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
