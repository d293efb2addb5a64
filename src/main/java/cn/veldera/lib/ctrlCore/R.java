package cn.veldera.lib.ctrlCore;

public final class R
{
    private R()
    {
    }

    public static final class drawable
    {
        public static final int ic_launcher_background = 2131232181;
        public static final int ic_launcher_foreground = 2131232182;
        public static final int login_edittext_bg = 2131232577;

        private drawable()
        {
        }
    }

    public static final class mipmap
    {
        public static final int ic_launcher = 2131755390;
        public static final int ic_launcher_round = 2131755393;
        private mipmap() {}
    }

    public static final class xml
    {
        public static final int file_paths = 2132148226;

        private xml() {}
    }


    public static final class string
    {
        public static final int app_name = 2131952938;

        private string() {}
    }
}
