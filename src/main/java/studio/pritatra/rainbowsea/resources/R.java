package studio.pritatra.rainbowsea.resources;

public final class R {
    private R() {
    }
}
