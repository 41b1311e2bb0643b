// Stand-in for brigadier's CommandSyntaxException (host not served here; see README, stubs/).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    public CommandSyntaxException(String message) {
        super(message);
    }
}
