// Stand-in for Brigadier's Message: the text of a command error (the host's Component may implement it).
package com.mojang.brigadier;

public interface Message {

    String getString();
}
