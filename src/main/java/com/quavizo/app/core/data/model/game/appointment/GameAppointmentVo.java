package com.quavizo.app.core.data.model.game.appointment;

import java.io.Serializable;

/**
 * A game's appointment (reservation) row of the "reserve" list. It is part of GameInfoVo,
 * which travels in a Bundle.
 */
public class GameAppointmentVo implements Serializable {
}
