package ixrono.cool.black.theme;

public final class R {
}
