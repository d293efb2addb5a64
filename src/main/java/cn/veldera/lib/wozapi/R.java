package cn.veldera.lib.wozapi;

public final class R {
    private R() {
    }

    public static final class xml {
        public static final int file_paths = 0x7f160002;

        private xml() {
        }
    }
}
