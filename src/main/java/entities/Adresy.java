/*
 * JPA entity for one row of ADRESY, whose key is drawn from the adresySeq sequence. Equality and
 * the hash code depend only on that key. toString joins street, postal code and city for display.
 */
package entities;

import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;
import javax.xml.bind.annotation.XmlRootElement;

@Entity
@Table(name = "ADRESY")
@XmlRootElement
public class Adresy implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * With allocationSize 1, each new address fetches exactly one sequence value, so assigned ids
     * follow the database sequence without gaps from preallocation.
     */
    @SequenceGenerator(name = "adresy", sequenceName = "adresySeq", allocationSize = 1)
    @Id
    @GeneratedValue(generator = "adresy")
    @Basic(optional = false)
    @NotNull
    @Column(name = "IDADRESY")
    private Integer idadresy;
    @Size(max = 50)
    @Column(name = "ULICE")
    private String ulice;
    @Size(max = 50)
    @Column(name = "MESTO")
    private String mesto;
    @Size(max = 10)
    @Column(name = "PSC")
    private String psc;

    public Adresy() {
    }

    public String getUlice() {
        return ulice;
    }

    public void setUlice(String ulice) {
        this.ulice = ulice;
    }

    public String getMesto() {
        return mesto;
    }

    public void setMesto(String mesto) {
        this.mesto = mesto;
    }

    public String getPsc() {
        return psc;
    }

    public void setPsc(String psc) {
        this.psc = psc;
    }

    @Override
    public int hashCode() {
        int hash = 0;
        // An unsaved address with a null id hashes to 0, so all new addresses share one bucket
        // until they are persisted.
        hash += (idadresy != null ? idadresy.hashCode() : 0);
        return hash;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof Adresy)) {
            return false;
        }
        Adresy other = (Adresy) object;
        // This passes when both ids are null or both are equal, so two distinct unsaved addresses
        // count as equal; an object of another class never does.
        if ((this.idadresy == null && other.idadresy != null) || (this.idadresy != null && !this.idadresy.equals(other.idadresy))) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        // Null fields print as the word null; for example, a street and postal code with no city
        // give "Dlouhá 5, 60200 null".
        return this.getUlice() + ", " + this.getPsc() + " " + this.getMesto();
    }
    
}
